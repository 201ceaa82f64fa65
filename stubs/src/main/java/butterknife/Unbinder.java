// Stand-in for the butterknife runtime (an AAR).
package butterknife;

public interface Unbinder {
    void unbind();

    Unbinder EMPTY = () -> { };
}
