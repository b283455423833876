/*
 * Gson model of the category response: the top-level "category_data" array maps to the
 * categoryData list, and each element's "categoryid", "name" and "icon" keys map to CategoryDatum
 * string fields.
 */
package brirelix.successoftinfotech.lorsator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class webservice_category {

  public class CategoryDatum {

        @SerializedName("categoryid")
        @Expose
        public String categoryid;
        @SerializedName("name")
        @Expose
        public String name;

        @SerializedName("icon")
        @Expose
        public String icon;

    }

    @SerializedName("category_data")
    @Expose
    public List<CategoryDatum> categoryData = null;
}
