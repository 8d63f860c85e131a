// Stand-in for Google User Messaging Platform (user-messaging-platform, not served).
package com.google.android.ump;

public class ConsentDebugSettings {
    private final int debugGeography;

    ConsentDebugSettings(int debugGeography) {
        this.debugGeography = debugGeography;
    }

    public int getDebugGeography() { return debugGeography; }

    public static class Builder {
        private int debugGeography;

        /**
         * Takes no Context here, unlike the UMP library's Builder, which is created with one.
         */
        public Builder() {}

        public Builder setDebugGeography(int geography) {
            this.debugGeography = geography;
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(debugGeography);
        }
    }
}
