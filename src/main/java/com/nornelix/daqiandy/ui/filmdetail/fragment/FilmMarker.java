package com.nornelix.daqiandy.ui.filmdetail.fragment;

// Implemented by the activity hosting the film detail fragment.
public interface FilmMarker {
}
