/*
 * Parcelable holder for one file entry's metadata. Every field is a string except the chosen flag.
 * writeToParcel and the private Parcel constructor must use the same order (name, path,
 * createTime, length, itemId, fileSize, type, then the flag as a byte), and CREATOR joins them.
 * The flag has two equal accessor pairs.
 */
package com.mivelor.sid.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FileItemEntity implements Parcelable {

    /**
     * Parcelable requires this to rebuild objects; createFromParcel goes through the private
     * constructor, which reads in write order.
     */
    public static final Creator<FileItemEntity> CREATOR = new Creator<FileItemEntity>() {
        @Override
        public FileItemEntity createFromParcel(Parcel in) {
            return new FileItemEntity(in);
        }

        @Override
        public FileItemEntity[] newArray(int size) {
            return new FileItemEntity[size];
        }
    };
    private String name;
    private String path;
    private String createTime;
    private String type;

    /**
     * Sizes and lengths are kept as strings, and nothing here parses them as numbers.
     */
    private String itemId, fileSize, length;

    private boolean isChildChoosed;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The parameter order (length, itemId, fileSize, isChildChoosed, type) differs from the field
     * and parcel order. The string arguments can be swapped by mistake without any compile error.
     */
    public FileItemEntity(String name, String path, String createTime, String length, String itemId, String fileSize, boolean isChildChoosed, String type) {
        this.name = name;
        this.path = path;
        this.createTime = createTime;
        this.length = length;
        this.itemId = itemId;
        this.fileSize = fileSize;
        this.isChildChoosed = isChildChoosed;
        this.type = type;
    }

    public FileItemEntity() {
    }

    /**
     * Reads values back in exactly the order writeToParcel writes them; reordering either side
     * silently shifts values into the wrong fields.
     */
    private FileItemEntity(Parcel in) {
        this.name = in.readString();
        this.path = in.readString();
        this.createTime = in.readString();
        this.length = in.readString();
        this.itemId = in.readString();
        this.fileSize = in.readString();
        this.type = in.readString();
        // Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
        this.isChildChoosed = in.readByte() != 0;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public boolean isChildChoosed() {
        return isChildChoosed;
    }

    /**
     * setChildChoosed and setIsChildChoosed write the same field; getIsChildChoosed and
     * isChildChoosed read it.
     */
    public void setChildChoosed(boolean childChoosed) {
        isChildChoosed = childChoosed;
    }

    public boolean getIsChildChoosed() {
        return this.isChildChoosed;
    }

    public void setIsChildChoosed(boolean isChildChoosed) {
        this.isChildChoosed = isChildChoosed;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeString(this.createTime);
        dest.writeString(this.length);
        dest.writeString(this.itemId);
        dest.writeString(this.fileSize);
        dest.writeString(this.type);
        dest.writeByte((byte) (this.isChildChoosed ? 1 : 0));
    }

    @Override
    public String toString() {
        return "FileItemEntity{" +
                ", name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", createTime='" + createTime + '\'' +
                ", length='" + length + '\'' +
                ", itemId='" + itemId + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", isChildChoosed=" + isChildChoosed +
                ", type='" + type + '\'' +
                '}';
    }
}
