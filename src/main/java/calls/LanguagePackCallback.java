/*
 * Records that release ran and whether it released all.
 */
package calls;

public class LanguagePackCallback {
    public boolean released;
    public boolean releasedAll;

    public void release(boolean all) {
        released = true;
        releasedAll = all;
    }
}
