/*
 * Value type wrapping an optional product id, where null is allowed. equals treats two null ids as
 * equal. hashCode follows the same 1000003 scheme as Encoding, so a null id hashes to 1000003 and
 * an equal pair of ids always hashes alike.
 */
package com.app.transport;

public final class ProductData {

    public final Integer productId;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProductData) {
            ProductData productData = (ProductData) obj;
            Integer productId1 = productId;
            Object productId2 = productData.productId;
            return productId1 == null?productId2==null : productId1.equals(productId2);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        hash *= 1000003;
        Integer productId1 = productId;
        hash ^= productId1 == null ? 0 : productId1.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "ProductData{productId=" + productId + "}";
    }

    public ProductData(Integer productId) {
        this.productId = productId;
    }

}
