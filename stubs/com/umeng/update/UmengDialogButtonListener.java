// Stand-in for the update dialog's button callback: 5 update now, 6 ignore this version, 7 later.
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int status);
}
