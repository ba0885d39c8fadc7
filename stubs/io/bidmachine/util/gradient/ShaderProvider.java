// Stand-in for the ad SDK's shader source (io.bidmachine.util.gradient).
package io.bidmachine.util.gradient;

import android.graphics.Shader;

public interface ShaderProvider {
    Shader getShader(boolean vertical);
}
