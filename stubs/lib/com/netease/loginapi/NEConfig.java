package com.netease.loginapi;

/**
 * Stand-in for the URS SDK's configuration (see URSdk): the product with its keys, and the
 * install's id, key and last login token.
 */
public class NEConfig {
    private final String product;
    String id;
    String key;
    String token;

    NEConfig(String product) {
        this.product = product;
    }

    public String getProduct() {
        return product;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getToken() {
        return token;
    }

    public static class NEConfigBuilder {
        private String product;

        public NEConfigBuilder product(String product) {
            this.product = product;
            return this;
        }

        public NEConfigBuilder ursServerPublicKey(String key) {
            return this;
        }

        public NEConfigBuilder ursClientPrivateKey(String key) {
            return this;
        }

        public NEConfig build() {
            return new NEConfig(product);
        }
    }
}
