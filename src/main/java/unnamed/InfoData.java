package unnamed;

/** An item of a content (news) feed list, whichever platform it comes from. */
public interface InfoData {

    /** @return the kind of the item */
    InfoType getInfoType();

    /** @return the platform the item comes from */
    ContentType getContentType();

    String getTitle();
}
