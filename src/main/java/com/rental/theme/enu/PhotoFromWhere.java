/*
 * Records where a document photo came from, pairing each source with the file name it is saved
 * under and a code from 1 to 6.
 */
package com.rental.theme.enu;

/**
 * 证件照片来源，name 是保存的文件名
 */
public enum PhotoFromWhere {
    FROM_ID("idcard.jpg", 1),
    FROM_DRIVE("drive.jpg", 2),
    FROM_SELF("self.jpg", 3),
    FROM_OTHER_FRONT("other_front.jpg", 4),
    FROM_OTHER_BACK("other_back.jpg", 5),
    /**
     * Unlike the five .jpg names, FROM_NET's name has no extension; ImageCompressUtil uses it as
     * the cache file name for face images.
     */
    FROM_NET("net", 6);

    private final String name;
    private final int code;

    PhotoFromWhere(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    // 未知的 code 返回 FROM_ID
    public static PhotoFromWhere get(int code) {
        for (PhotoFromWhere item : values()) {
            if (item.code == code) {
                return item;
            }
        }
        return FROM_ID;
    }
}
