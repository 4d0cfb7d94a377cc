package callback;

/**
 * A view host with its theme colour and the controller whose settings give the background
 * transparency.
 */
public class ViewHostBase {
    public static final class Settings {
        public float backgroundTransparency;

        public float getBackgroundTransparency() {
            return backgroundTransparency;
        }
    }

    public static final class Host {
        public final Settings settings = new Settings();
    }

    public static final class Controller {
        public final Host context = new Host();
    }

    public final Controller controller = new Controller();
    public int themeColor;

    public int getThemeColor() {
        return themeColor;
    }
}
