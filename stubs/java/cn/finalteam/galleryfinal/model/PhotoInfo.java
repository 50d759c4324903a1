// Stand-in for GalleryFinal's cn.finalteam.galleryfinal.model.PhotoInfo: one picked photo, a local
// file path and its MediaStore id (0 when it has none).
package cn.finalteam.galleryfinal.model;

public class PhotoInfo {

    private int photoId;
    private String photoPath;

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
