/*
 * Orders CardItem values by ascending id; equal ids compare as zero, keeping sortWith's stable
 * order.
 */
package info.belnolor.androidlibraries.view.activities

import base.BaseActivity
import java.util.Comparator

class TabPositionComparator : Comparator<BaseActivity.CardItem> {
    override fun compare(a: BaseActivity.CardItem, b: BaseActivity.CardItem): Int {
        return compareValues(a.id, b.id)
    }
}
