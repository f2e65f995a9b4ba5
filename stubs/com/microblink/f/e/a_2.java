/* Stand-in for the scanning SDK's frame image callback (the SDK is not served; called by this name). */
package com.microblink.f.e;

import com.microblink.image.Image;

public interface a_2 {
    void a(Image image);
}
