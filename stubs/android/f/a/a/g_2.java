// Stand-in for PrettyDialog's button callback (shrunk name f.a.a.g_2): run when its button is
// tapped.
package f.a.a;

/**
 * What a PrettyDialog button does when tapped.
 */
public interface g_2 {

    void a();

}
