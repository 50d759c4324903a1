// Stand-in for the RongCloud IM SDK: ProviderTag, the annotation on a message provider naming the
// message type it draws and how its rows are laid out.
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    /** Show the sending state of an outgoing message. */
    boolean showProgress() default true;

    /** Show the sender beside the message. */
    boolean showPortrait() default true;

    /** Center the message instead of aligning it to its sender's side. */
    boolean centerInHorizontal() default false;
}
