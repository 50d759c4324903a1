/*
 * Opens the high-quality pets screen with no user and checks that both pets from the backend are
 * listed.
 */
package com.melravel.melravel.ui.activity.high;

import android.support.v7.widget.RecyclerView;

import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The high-quality pets from the home tab. */
public class HighPetActivityTest extends AppTestBase {

    @Test
    public void listsTheHighQualityPets() {
        HighPetActivity high = Robolectric.buildActivity(HighPetActivity.class).setup().get();
        RecyclerView pets = (RecyclerView) high.findViewById(R.id.pet_rv);
        // The test waits for any pet first and then asserts exactly two, so a wrong count shows up
        // as an assertion failure.
        waitFor("pets", () -> pets.getAdapter().getItemCount() > 0);
        assertEquals(2, pets.getAdapter().getItemCount());
    }
}
