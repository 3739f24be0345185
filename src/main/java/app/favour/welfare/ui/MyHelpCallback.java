/*
 * Help-adapter callback that only holds the owning help fragment, so click listeners can cast to
 * it to reach that fragment.
 */
package app.favour.welfare.ui;

import com.zendenor.pelvoto.mcs.favour.welfare.MyHelpAdapter;
import com.zendenor.pelvoto.mcs.favour.welfare.MyHelpFragment;

public class MyHelpCallback implements MyHelpAdapter.HelpCallback {

    public final MyHelpFragment fragment;

    public MyHelpCallback(MyHelpFragment fragment) {
        this.fragment = fragment;
    }
}
