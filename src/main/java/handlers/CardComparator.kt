package handlers

import base.BaseActivity.CardItem
import info.belnolor.androidlibraries.view.activities.TabPositionComparator

/** Orders the intro's tab cards as the menu shows them: by id. */
class CardComparator : Comparator<CardItem> by TabPositionComparator()
