/*
 * Holds the photo_gallery array that Gson reads from the gallery response, with a photo and a name
 * per entry. The list stays null when the key is absent.
 */
package lorsator.successoftinfotech.lorsator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson target for the show_mehndi.php response: {"photo_gallery":[{"photo","name"}]}.
 */
public class webservice_gallery {

    @SerializedName("photo_gallery")
    @Expose
    public List<PhotoGallery> photoGallery = null;

    public class PhotoGallery {

        @SerializedName("photo")
        @Expose
        public String photo;
        @SerializedName("name")
        @Expose
        public String name;

    }
}
