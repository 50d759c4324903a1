/*
 * Declares jumps to a target class, one with a Bundle, each with a finish flag.
 */
package com.melravel.melravel.util;

import android.os.Bundle;

public interface JumpInterface {
        public void ParameterJump(Class<?> cla, Bundle bundle, Boolean IsFinish);

        public void NParameterJump(Class<?> cla, Boolean IsFinish);
}
