package app.picasso;

import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PicassoHolderTest {

    @Test
    public void returnsOneInstance() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(PicassoHolder.getPicasso(app), PicassoHolder.getPicasso(app));
    }
}
