package com.mivelor.sid.bean;

/**
 * A phone contact kept in the SortBean table, with its call settings. id is the contact id
 * (contentId); audioType "2" and empty paths mean no custom ring set.
 */
public class SortBean {
    private int id;
    private int contentId;
    private String name;
    private String lookupKey;
    private String phoneNum;
    private boolean checked;
    private boolean select;
    private String audioType;
    private boolean setCall;
    private String videoPath;
    private String audioPath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getAudioType() {
        return audioType;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public boolean isSetCall() {
        return setCall;
    }

    public void setSetCall(boolean setCall) {
        this.setCall = setCall;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    @Override
    public String toString() {
        return "SortBean{" +
                "id=" + id +
                ", contentId=" + contentId +
                ", name='" + name + '\'' +
                ", lookupKey='" + lookupKey + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                ", checked=" + checked +
                ", select=" + select +
                ", audioType='" + audioType + '\'' +
                ", setCall=" + setCall +
                ", videoPath='" + videoPath + '\'' +
                ", audioPath='" + audioPath + '\'' +
                '}';
    }
}
