/*
 * One dynamic entry with author fields, content, media, favourite count and favourite and follow
 * flags. It is Serializable.
 */
package com.synenix.sys.api.bean;

import java.io.Serializable;
import java.util.List;

public class Attention implements Serializable {

    public String certificateName;
    public String createTime;
    public String dynamicContent;
    public String dynamicCoverImg;
    public String dynamicOss;
    public int favouriteCount;
    public String id;
    public boolean isFavourite;
    public boolean isFollow;
    public String memberImageUrl;
    public String nickName;
    public boolean ossIsVideo;
    public String userId;
    public String imageScale; // 图片尺寸
    /**
     * Declared as a plain List, so the instance stored here must itself be serializable for the
     * whole object to serialize.
     */
    public List<String> newestHeadImg;

}
