package com.ellerex.pinyin01.net.common.vo;

import java.util.List;

/**
 * A VIP product on sale: its price (yuan) and the features it gives.
 */
public class ProductVO {
    private String id;
    /**
     * A double in yuan, for example 19.9. Doubles do not hold most decimal fractions exactly, so
     * round before showing.
     */
    private double price;
    private List<ProductFeatureVO> productFeatures;

    public String getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }
}
