// Stand-in for the RongCloud IM SDK: CSCustomServiceInfo, what a user tells the customer service
// about himself, made with its Builder.
package io.rong.imlib.model;

public class CSCustomServiceInfo {
    private String nickName;

    private CSCustomServiceInfo(Builder builder) {
        this.nickName = builder.nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public static class Builder {
        private String nickName;

        public Builder nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public CSCustomServiceInfo build() {
            return new CSCustomServiceInfo(this);
        }
    }
}
