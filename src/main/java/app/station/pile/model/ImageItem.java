/*
 * Response model that carries two picture URL strings on top of the base response fields.
 */
package app.station.pile.model;

import app.common.model.BaseResponse;

public class ImageItem extends BaseResponse {
    public String picOssUrl;
    public String picUrl;
}
