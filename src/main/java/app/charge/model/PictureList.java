/*
 * Extends BaseResponse with a list of picture URL strings, which stays null until set.
 */
package app.charge.model;

import app.common.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class PictureList extends BaseResponse implements Serializable {

      public List<String> picUrls = null;
}
