// Stand-in for GalleryFinal's cn.finalteam.galleryfinal.FunctionConfig: what one picker opening
// allows. The small picker offers selection and the camera; preview and rotate are kept as set
// but this picker has no such screens.
package cn.finalteam.galleryfinal;

public class FunctionConfig {

    private final boolean enableCamera;
    private final boolean enablePreview;
    private final boolean enableRotate;
    private final int mutiSelectMaxSize;

    private FunctionConfig(Builder builder) {
        enableCamera = builder.enableCamera;
        enablePreview = builder.enablePreview;
        enableRotate = builder.enableRotate;
        mutiSelectMaxSize = builder.mutiSelectMaxSize;
    }

    boolean isEnableCamera() {
        return enableCamera;
    }

    int getMutiSelectMaxSize() {
        return mutiSelectMaxSize;
    }

    public static class Builder {
        private boolean enableCamera;
        private boolean enablePreview;
        private boolean enableRotate;
        private int mutiSelectMaxSize = 1;

        public Builder setEnableCamera(boolean enableCamera) {
            this.enableCamera = enableCamera;
            return this;
        }

        public Builder setEnablePreview(boolean enablePreview) {
            this.enablePreview = enablePreview;
            return this;
        }

        public Builder setEnableRotate(boolean enableRotate) {
            this.enableRotate = enableRotate;
            return this;
        }

        public Builder setMutiSelectMaxSize(int mutiSelectMaxSize) {
            this.mutiSelectMaxSize = mutiSelectMaxSize;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
