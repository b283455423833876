/*
 * Gson model for the organ reply: a list under organ_data whose entries hold id, name and picture
 * file name as strings.
 */
package lorsator.successoftinfotech.lorsator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class webservice_organ {

    @SerializedName("organ_data")
    @Expose
    public List<OrganDatum> organData = null;

    public class OrganDatum {

        @SerializedName("organid")
        @Expose
        public String organid;
        @SerializedName("organname")
        @Expose
        public String organname;
        @SerializedName("organpic")
        @Expose
        public String organpic;

    }
}
