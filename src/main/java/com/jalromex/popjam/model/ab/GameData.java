/*
 * Carries the settings of one experiment as parsed by Gson: texts for email and SMS, a link and an
 * image URL, a cooldown, several boolean flags, tags, and two nested blocks, UserAccess for which
 * kinds of users have access and Giphy for its requirements. Primitive fields keep their defaults
 * of 0 or false when the JSON omits them, and object and string fields stay null, except tags.
 * Each field has a plain getter, and no method checks or combines values.
 */
package com.jalromex.popjam.model.ab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameData implements Serializable {
    private static final long serialVersionUID = 8434338186509078320L;

    /**
     * Read as a long with no unit or range check; stays 0 when the JSON has no cooldown key.
     */
    @Expose
    private long cooldown;

    @Expose
    private String emailText;

    @Expose
    private String feed;

    /**
     * Filled from the JSON's giphy object; null when that key is absent.
     */
    @Expose
    private Giphy giphy;

    /**
     * Written by setsHiddenIfNoAccess and read through isHiddenIfNoAccess; false when absent.
     */
    @Expose
    private boolean hiddenIfNoAccess;

    /**
     * Kept as a plain string, as is link; nothing here checks the URL form.
     */
    @Expose
    private String imageURL;

    @Expose
    private boolean launchDiscover;

    @Expose
    private String link;

    @Expose
    @SerializedName("SMSLimit")
    private String sMSLimit;

    @Expose
    private String smsText;

    @Expose
    private String subject;

    /**
     * Separate flags from surfacingDCFeed, each read through its own is-getter; both are false
     * when the JSON omits them.
     */
    @Expose
    private boolean surfacingDCDiscover;

    @Expose
    private boolean surfacingDCFeed;

    /**
     * Starts as an empty list, so getTags is non-null unless setTags or the JSON stores null.
     */
    @Expose
    private List<String> tags = new ArrayList<String>();

    @Expose
    private String text;

    @Expose
    private String title;

    /**
     * Written by setSerialVersionUID or filled from the JSON's userAccess object; null otherwise.
     */
    @Expose
    private UserAccess userAccess;

    /**
     * Read through isValue; false when the JSON omits it.
     */
    @Expose
    private boolean value;

    public long getCooldown() {
        return cooldown;
    }

    public String getEmailText() {
        return emailText;
    }

    public String getFeed() {
        return feed;
    }

    public Giphy getGiphy() {
        return giphy;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getLink() {
        return link;
    }

    public String getSMSLimit() {
        return sMSLimit;
    }

    public String getSmsText() {
        return smsText;
    }

    public String getSubject() {
        return subject;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public UserAccess getUserAccess() {
        return userAccess;
    }

    public boolean isHiddenIfNoAccess() {
        return hiddenIfNoAccess;
    }

    public boolean isLaunchDiscover() {
        return launchDiscover;
    }

    public boolean isSurfacingDCDiscover() {
        return surfacingDCDiscover;
    }

    public boolean isSurfacingDCFeed() {
        return surfacingDCFeed;
    }

    public boolean isValue() {
        return value;
    }

    public void setCooldown(long cooldown) {
        this.cooldown = cooldown;
    }

    public void setEmailText(String emailText) {
        this.emailText = emailText;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setLaunchDiscover(boolean launchDiscover) {
        this.launchDiscover = launchDiscover;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSMSLimit(String sMSLimit) {
        this.sMSLimit = sMSLimit;
    }

    // Sets the user access settings despite its name
    public void setSerialVersionUID(UserAccess userAccess) {
        this.userAccess = userAccess;
    }

    public void setSmsText(String smsText) {
        this.smsText = smsText;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSurfacingDCDiscover(boolean surfacingDCDiscover) {
        this.surfacingDCDiscover = surfacingDCDiscover;
    }

    public void setSurfacingDCFeed(boolean surfacingDCFeed) {
        this.surfacingDCFeed = surfacingDCFeed;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public void setsHiddenIfNoAccess(boolean hiddenIfNoAccess) {
        this.hiddenIfNoAccess = hiddenIfNoAccess;
    }

    /**
     * Which kinds of users have access
     */
    public class UserAccess implements Serializable {
        private static final long serialVersionUID = 9127582309109851277L;

        /**
         * All five flags default to false when the JSON omits them, so an empty object marks no
         * kind of user.
         */
        @Expose
        private boolean blackStar;
        @Expose
        private boolean defaultUser;
        @Expose
        private boolean neonStar;
        @Expose
        private boolean staff;
        @Expose
        private boolean verified;

        public boolean isBlackStar() {
            return blackStar;
        }

        public boolean isDefaultUser() {
            return defaultUser;
        }

        public boolean isNeonStar() {
            return neonStar;
        }

        public boolean isStaff() {
            return staff;
        }

        public boolean isVerified() {
            return verified;
        }

        public void setBlackStar(boolean blackStar) {
            this.blackStar = blackStar;
        }

        public void setDefaultUser(boolean defaultUser) {
            this.defaultUser = defaultUser;
        }

        public void setNeonStar(boolean neonStar) {
            this.neonStar = neonStar;
        }

        public void setStaff(boolean staff) {
            this.staff = staff;
        }

        public void setVerified(boolean verified) {
            this.verified = verified;
        }
    }

    /**
     * Giphy settings and their requirements
     */
    public class Giphy implements Serializable {

        @Expose
        private String description;

        /**
         * Both thresholds default to 0 when the JSON omits them; levelRequired is read through
         * getLevelRequired.
         */
        @Expose
        private int levelRequired;

        @Expose
        private int minFollowers;

        /**
         * Read through getNeonStarRequired; false when absent.
         */
        @Expose
        private boolean neonStarRequired;

        public String getDescription() {
            return description;
        }

        public int getLevelRequired() {
            return levelRequired;
        }

        public int getMinFollowers() {
            return minFollowers;
        }

        public boolean getNeonStarRequired() {
            return neonStarRequired;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setMinFollowers(int minFollowers) {
            this.minFollowers = minFollowers;
        }

        public void setNeonStarRequired(boolean neonStarRequired) {
            this.neonStarRequired = neonStarRequired;
        }
    }
}
