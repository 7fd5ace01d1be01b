/*
 * Comparator over Pair<Long, EMConversation> objects, declared raw so each argument is cast; the
 * conversation part is ignored and only the Long key decides the order.
 */
package com.melnevik.gpoint.ui.im;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

/**
 * 按Pair.first降序排序
 * 
 */
final class PairTimeComparator implements Comparator{
    final ConversationFragment conversationFragment;

    PairTimeComparator(ConversationFragment conversationFragment) {
        this.conversationFragment = conversationFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int compare(Object lhs, Object rhs) {
        Pair<Long, EMConversation> olast_ = (Pair<Long, EMConversation>)lhs;
        Pair<Long, EMConversation> now_ = (Pair<Long, EMConversation>)rhs;
        boolean same = olast_.first == null ? now_.first == null : olast_.first.equals(now_.first);
        // For an lhs key of 100 and an rhs key of 200 it returns 1, so the pair with 200 sorts
        // ahead; two null keys count as equal.
        return same ? 0 : (now_.first > olast_.first ? 1 : -1);
    }

}
