package actions;

import widget.RedrawView;

/**
 * A source of media actions whose visibility is animated: it is redrawn as the factor changes.
 */
public interface ActionSource extends RedrawView {
}
