/*
 * Keeps a title and a request count beside a navigation header. Header.setTitle copies the
 * controller's current title, so later changes need another call.
 */
package chat;

public class EditInviteLinkController {
    public final Navigation navigation = new Navigation();
    public String title;
    public int requestCount;

    public static class Navigation {
        public final Header header = new Header();

        public Header getHeaderView() {
            return header;
        }
    }

    public static class Header {
        public CharSequence title;

        public void setTitle(EditInviteLinkController controller) {
            title = controller.title;
        }
    }
}
