package ui.keyboard;

/**
 * What a KeyboardVisibilityListener reports keyboard changes to. The listener calls it as a
 * PaddedDialog, so the type declares no methods of its own.
 */
public interface KeyboardListener {
}
