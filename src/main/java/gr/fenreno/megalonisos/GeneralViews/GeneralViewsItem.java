/*
 * Holds one content record as twenty-four String fields, set all at once by the constructor and
 * then read or replaced one at a time through plain getters and setters. Nothing is checked,
 * derived or converted, so each getter returns exactly the value last stored, null included.
 * Because the class is Serializable and every field is a String, a whole instance can be written
 * into an Intent extra or a Bundle. RelatedAdapter reads the title, short description and image of
 * each item to fill one list row.
 */
package gr.fenreno.megalonisos.GeneralViews;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field under its own name, so renaming a field or
 * changing its type changes what an already serialized instance can be read back into.
 */
public class GeneralViewsItem implements Serializable {
    private String id;
    private String date;
    private String title;
    private String shortdescription;
    private String description;
    /**
     * RelatedAdapter appends this value to AppService.getAppDomain() to build the image address,
     * so in that use it must be a path relative to that domain: with image "/img/a.jpg" the loader
     * asks for the domain followed by "/img/a.jpg".
     */
    private String image;
    private String form;
    private String events;
    private String eventstart;
    private String eventend;
    private String phone;
    private String email;
    private String location;
    private String rawlocation;
    private String photogallery;
    private String videogallery;
    private String formtitle;
    private String path;
    private String related;
    private String categoryid;
    private String sliderurl;
    private String urls;
    private String authors;
    private String location_name;

    /**
     * All twenty-four parameters are Strings and are assigned by position, so swapping two
     * arguments at a call site still compiles and quietly stores values in the wrong fields; keep
     * every call in the order listed here. Any argument may be null, because nothing here tests
     * it.
     */
    public GeneralViewsItem(String id, String date, String title,
            String shortdescription, String description, String image,
            String form, String events, String eventstart,
            String eventend, String phone, String email,
            String location, String rawlocation, String photogallery,
            String videogallery, String formtitle, String path,
            String related, String categoryid,
            String sliderurl, String urls, String authors, String location_name) {
        super();
        this.id = id;
        this.date = date;
        this.title = title;
        this.shortdescription = shortdescription;
        this.description = description;
        this.image = image;
        this.form = form;
        this.events = events;
        this.eventstart = eventstart;
        this.eventend = eventend;
        this.phone = phone;
        this.email = email;
        this.location = location;
        this.rawlocation = rawlocation;
        this.photogallery = photogallery;
        this.videogallery = videogallery;
        this.formtitle = formtitle;
        this.path = path;
        this.related = related;
        this.categoryid = categoryid;
        this.sliderurl = sliderurl;
        this.urls = urls;
        this.authors = authors;
        this.location_name = location_name;
    }

    // getters & setters
    public void setId(String id) {
        // This setter, like the others, stores its argument as given with no check, so a null or
        // empty string reaches every later reader of the matching getter unchanged.
        this.id = id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The method name uses "ShortDescription" while the field is shortdescription;
     * getShortDescription returns this value, and RelatedAdapter shows it as the row subtitle.
     */
    public void setShortDescription(String shortdescription) {
        this.shortdescription = shortdescription;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public void setEvents(String events) {
        this.events = events;
    }

    public void setEventStart(String eventstart) {
        this.eventstart = eventstart;
    }

    public void setEventEnd(String eventend) {
        this.eventend = eventend;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRawLocation(String rawlocation) {
        this.rawlocation = rawlocation;
    }

    public void setPhotogallery(String photogallery) {
        this.photogallery = photogallery;
    }

    public void setVideogallery(String videogallery) {
        this.videogallery = videogallery;
    }

    /**
     * The setter is spelled setFormtitle while the matching getter is getFormTitle; both read and
     * write the same formtitle field.
     */
    public void setFormtitle(String formtitle) {
        this.formtitle = formtitle;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRelated(String related) {
        this.related = related;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    /**
     * Getters hand back the stored String reference; Strings are immutable, so a caller cannot
     * change the item's state through the returned value.
     */
    public String getId() {
        return this.id;
    }

    public String getDate() {
        return this.date;
    }

    /**
     * RelatedAdapter shows this value as the bold row title.
     */
    public String getTitle() {
        return this.title;
    }

    public String getShortDescription() {
        return this.shortdescription;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Returns the raw stored path; the domain is prefixed by the caller, not here.
     */
    public String getImage() {
        return this.image;
    }

    public String getForm() {
        return this.form;
    }

    public String getEvents() {
        return this.events;
    }

    public String getEventStart() {
        return this.eventstart;
    }

    public String getEventEnd() {
        return this.eventend;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getEmail() {
        return this.email;
    }

    public String getLocation() {
        return this.location;
    }

    public String getRawLocation() {
        return this.rawlocation;
    }

    public String getVideogallery() {
        return this.videogallery;
    }

    public String getPhotogallery() {
        return this.photogallery;
    }

    public String getFormTitle() {
        return this.formtitle;
    }

    public String getPath() {
        return this.path;
    }

    public String getRelated() {
        return this.related;
    }

    public String getCategoryid() {
        return this.categoryid;
    }

    /**
     * The last four fields (sliderurl, urls, authors, location_name) have their accessors grouped
     * here, each pair touching only its own field.
     */
    public void setSliderurl(String sliderurl) {
        this.sliderurl = sliderurl;
    }

    public String getSliderurl() {
        return this.sliderurl;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public String getUrls() {
        return this.urls;
    }

    public void setAuthors(String authors) {
        this.authors = authors;
    }

    public String getAuthors() {
        return this.authors;
    }

    /**
     * Keeps the underscore spelling of its field, unlike the camel-case accessors above.
     */
    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }
}
