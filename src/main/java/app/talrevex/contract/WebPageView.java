/*
 * Marker interface that TalreVexPresenter implements, and it declares no methods.
 */
package app.talrevex.contract;

public interface WebPageView {

}
