package com.nornelix.daqiandy.ui.filmrank.fragment;

import app.binding.FilmRankBinding;

import kotlin.Unit;

import java.util.Collection;
import java.util.List;

/**
 * Type 0 handles refresh results and every other type handles list results. Both return Unit.INSTANCE.
 */
public final class FilmRankFrgConsumer implements kotlin.jvm.functions.Function1 {
    public final int mType;
    public final FilmRankFragment fragment;

    public FilmRankFrgConsumer(FilmRankFragment filmRankFragment, int type) {
        this.mType = type;
        this.fragment = filmRankFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.mType) {
            case 0: {
                // The Boolean is never read; finishRefresh(true) runs whatever value arrives.
                Boolean bool = (Boolean) p1;
                ((FilmRankBinding) this.fragment.getBinding()).refreshLayout.finishRefresh(true);
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) p1;
                // Every non-zero type treats p1 as a List for the adapter.
                this.fragment.getFilmRankAdapter().F((Collection) list);
                return Unit.INSTANCE;
            }
        }
    }
}
