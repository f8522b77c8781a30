// Stand-in for PrettyDialog's button callback: run when its button is tapped.
package libs.mjn.prettydialog;

/**
 * What a PrettyDialog button does when tapped.
 */
public interface PrettyDialogCallback {

    void onClick();

}
