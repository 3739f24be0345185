/*
 * Marker interface with no methods; TagAdapter casts its tagView to TagFlowLayout.
 */
package app.tag;

public interface TagView
{
}
