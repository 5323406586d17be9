/*
 * Binds the views of the activity_cricket_detail layout to typed final fields so callers can reach
 * them without repeated lookups. A caller gets an instance either from inflate, which inflates the
 * layout and passes the result to bind, or by calling bind directly on a root that is already
 * inflated. bind looks up each required id in a fixed order under rootView. On the first lookup
 * that yields null it throws a NullPointerException naming that id, so it never returns a partial
 * binding. The root must be a CoordinatorLayout, because bind casts it and getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nornelix.daqiandy.widgets.CricketCircularImageView;
import com.nornelix.daqiandy.widgets.MarqueeTextView;
import com.nornelix.daqiandy.widgets.RoundRelativeLayout;
import com.nornelix.daqiandy.widgets.player.CricketLivePlayer;
import com.hugewaves.vidiwave.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import m6.s_2;

/**
 * Holds one reference per kept view. Every field is final and is set only by the constructor, so a
 * binding always reflects the tree it was built from, and a fresh inflation needs a fresh binding.
 */
public final class CricketDetailBinding implements ViewBinding
{
	/**
	 * The root of the inflated tree. bind fills it by casting rootView itself rather than by an id
	 * lookup, and getRoot returns it.
	 */
	public final CoordinatorLayout coordinatorRoot;
	public final AppBarLayout appBarLayout;
	/**
	 * backCover and backCover1 come from the ids back_cover and back_cover1. Field names are
	 * camel-cased while several ids keep underscores.
	 */
	public final ImageView backCover;
	public final ImageView backCover1;
	public final ConstraintLayout ctPlay;
	public final CollapsingToolbarLayout ctlCover;
	/**
	 * These are ConstraintLayout Group helpers. Setting a group's visibility applies to every view
	 * the group references in the layout, so one call shows or hides a whole block.
	 */
	public final Group groupFinish;
	public final Group groupLeftWin;
	public final Group groupLive;
	public final Group groupPlay;
	public final Group groupRightWin;
	public final Group groupUpcomming;
	public final CricketCircularImageView imgLeft;
	public final CricketCircularImageView imgLeftFinish;
	public final CricketCircularImageView imgLeftLive;
	public final CricketCircularImageView imgLeftUpcomming;
	/**
	 * imgLive and imgLive1 are Lottie animation views rather than plain ImageViews. They are
	 * driven through Lottie's animation calls, and bind casts their lookups to
	 * LottieAnimationView.
	 */
	public final LottieAnimationView imgLive;
	public final LottieAnimationView imgLive1;
	public final ImageView imgPlay;
	public final CricketCircularImageView imgRight;
	public final CricketCircularImageView imgRightFinish;
	public final CricketCircularImageView imgRightLive;
	public final CricketCircularImageView imgRightUpcomming;
	public final ImageView imgShare;
	public final ImageView imgShare1;
	public final ImageView imgShare2;
	public final View leftRedLive;
	public final View lineFinish;
	public final View lineLive;
	/**
	 * Filled from the view with id ll_back.
	 */
	public final LinearLayout llBack;
	public final LinearLayout llEditBar;
	/**
	 * Filled from the view with id miDetailTitleTabs, not from an id named magicIndicator. bind
	 * renames it when it calls the constructor.
	 */
	public final MagicIndicator magicIndicator;
	public final NestedScrollView nsvScrollView;
	public final View rightRedLive;
	public final RecyclerView rlvLine;
	/**
	 * team1WinBg and team2WinBg come from team1_win_bg and team2_win_bg. They are typed as plain
	 * View, so their lookups need no cast.
	 */
	public final View team1WinBg;
	public final View team2WinBg;
	public final Toolbar toolbar;
	public final TextView tvDate;
	public final TextView tvDate1;
	public final TextView tvDesFinish;
	public final TextView tvDesLive;
	public final TextView tvLeftBoutFinish;
	public final TextView tvLeftBoutLive;
	public final TextView tvLeftFinish;
	public final TextView tvLeftLive;
	public final TextView tvLeftName;
	public final TextView tvLeftScoreFinish;
	public final TextView tvLeftScoreLive;
	public final TextView tvLeftUpcomming;
	/**
	 * Typed as MarqueeTextView, so the tvLive lookup in bind is cast to that class rather than to
	 * TextView.
	 */
	public final MarqueeTextView tvLive;
	public final TextView tvRightBoutFinish;
	public final TextView tvRightBoutLive;
	public final TextView tvRightFinish;
	public final TextView tvRightLive;
	public final TextView tvRightName;
	public final TextView tvRightScoreFinish;
	public final TextView tvRightScoreLive;
	public final TextView tvRightUpcomming;
	public final TextView tvTitle;
	public final TextView tvTitle1;
	public final TextView tvTitleUpcomming;
	/**
	 * tvTypeName and tvTypeName1 come from the ids tv_type_name and tv_type_name1.
	 */
	public final TextView tvTypeName;
	public final TextView tvTypeName1;
	/**
	 * Holds the view with id view. It is unrelated to the local variable of the same name in
	 * inflate.
	 */
	public final View view;
	/**
	 * Filled from the view with id vp, which is the last lookup in bind.
	 */
	public final ViewPager2 viewPager;

	/**
	 * Assigns each argument to the field of the same name, with no checks. The arguments are
	 * positional, so bind must pass them in exactly this order. Swapping two of the same type,
	 * such as tvDate and tvDate1, would still compile but would bind the wrong views.
	 */
	public CricketDetailBinding(CoordinatorLayout coordinatorRoot, AppBarLayout appBarLayout, ImageView backCover, ImageView backCover1, ConstraintLayout ctPlay, CollapsingToolbarLayout ctlCover, Group groupFinish, Group groupLeftWin, Group groupLive, Group groupPlay, Group groupRightWin, Group groupUpcomming, CricketCircularImageView imgLeft, CricketCircularImageView imgLeftFinish, CricketCircularImageView imgLeftLive, CricketCircularImageView imgLeftUpcomming, LottieAnimationView imgLive, LottieAnimationView imgLive1, ImageView imgPlay, CricketCircularImageView imgRight, CricketCircularImageView imgRightFinish, CricketCircularImageView imgRightLive, CricketCircularImageView imgRightUpcomming, ImageView imgShare, ImageView imgShare1, ImageView imgShare2, View leftRedLive, View lineFinish, View lineLive, LinearLayout llBack, LinearLayout llEditBar, MagicIndicator magicIndicator, NestedScrollView nsvScrollView, View rightRedLive, RecyclerView rlvLine, View team1WinBg, View team2WinBg, Toolbar toolbar, TextView tvDate, TextView tvDate1, TextView tvDesFinish, TextView tvDesLive, TextView tvLeftBoutFinish, TextView tvLeftBoutLive, TextView tvLeftFinish, TextView tvLeftLive, TextView tvLeftName, TextView tvLeftScoreFinish, TextView tvLeftScoreLive, TextView tvLeftUpcomming, MarqueeTextView tvLive, TextView tvRightBoutFinish, TextView tvRightBoutLive, TextView tvRightFinish, TextView tvRightLive, TextView tvRightName, TextView tvRightScoreFinish, TextView tvRightScoreLive, TextView tvRightUpcomming, TextView tvTitle, TextView tvTitle1, TextView tvTitleUpcomming, TextView tvTypeName, TextView tvTypeName1, View view, ViewPager2 viewPager)
	{
		this.coordinatorRoot = coordinatorRoot;
		this.appBarLayout = appBarLayout;
		this.backCover = backCover;
		this.backCover1 = backCover1;
		this.ctPlay = ctPlay;
		this.ctlCover = ctlCover;
		this.groupFinish = groupFinish;
		this.groupLeftWin = groupLeftWin;
		this.groupLive = groupLive;
		this.groupPlay = groupPlay;
		this.groupRightWin = groupRightWin;
		this.groupUpcomming = groupUpcomming;
		this.imgLeft = imgLeft;
		this.imgLeftFinish = imgLeftFinish;
		this.imgLeftLive = imgLeftLive;
		this.imgLeftUpcomming = imgLeftUpcomming;
		this.imgLive = imgLive;
		this.imgLive1 = imgLive1;
		this.imgPlay = imgPlay;
		this.imgRight = imgRight;
		this.imgRightFinish = imgRightFinish;
		this.imgRightLive = imgRightLive;
		this.imgRightUpcomming = imgRightUpcomming;
		this.imgShare = imgShare;
		this.imgShare1 = imgShare1;
		this.imgShare2 = imgShare2;
		this.leftRedLive = leftRedLive;
		this.lineFinish = lineFinish;
		this.lineLive = lineLive;
		this.llBack = llBack;
		this.llEditBar = llEditBar;
		this.magicIndicator = magicIndicator;
		this.nsvScrollView = nsvScrollView;
		this.rightRedLive = rightRedLive;
		this.rlvLine = rlvLine;
		this.team1WinBg = team1WinBg;
		this.team2WinBg = team2WinBg;
		this.toolbar = toolbar;
		this.tvDate = tvDate;
		this.tvDate1 = tvDate1;
		this.tvDesFinish = tvDesFinish;
		this.tvDesLive = tvDesLive;
		this.tvLeftBoutFinish = tvLeftBoutFinish;
		this.tvLeftBoutLive = tvLeftBoutLive;
		this.tvLeftFinish = tvLeftFinish;
		this.tvLeftLive = tvLeftLive;
		this.tvLeftName = tvLeftName;
		this.tvLeftScoreFinish = tvLeftScoreFinish;
		this.tvLeftScoreLive = tvLeftScoreLive;
		this.tvLeftUpcomming = tvLeftUpcomming;
		this.tvLive = tvLive;
		this.tvRightBoutFinish = tvRightBoutFinish;
		this.tvRightBoutLive = tvRightBoutLive;
		this.tvRightFinish = tvRightFinish;
		this.tvRightLive = tvRightLive;
		this.tvRightName = tvRightName;
		this.tvRightScoreFinish = tvRightScoreFinish;
		this.tvRightScoreLive = tvRightScoreLive;
		this.tvRightUpcomming = tvRightUpcomming;
		this.tvTitle = tvTitle;
		this.tvTitle1 = tvTitle1;
		this.tvTitleUpcomming = tvTitleUpcomming;
		this.tvTypeName = tvTypeName;
		this.tvTypeName1 = tvTypeName1;
		this.view = view;
		this.viewPager = viewPager;
	}

	@Override
	public final View getRoot()
	{
		return coordinatorRoot;
	}

	/**
	 * Each lookup runs only if every earlier one produced a non-null result, so the nesting depth
	 * follows the order of the checks. The variable id always holds the id of the lookup in
	 * progress. When any check fails, control falls out of all the open blocks to the throw at the
	 * end, carrying the failing id. A successful run returns from the innermost block and never
	 * reaches the throw.
	 */
	public static CricketDetailBinding bind(View rootView)
	{
		// Setting id before each lookup is what lets the final message name the view that was
		// absent. For example, if appBarLayout is missing, id still equals R.id.appBarLayout when
		// the throw runs.
		int id = R.id.appBarLayout;
		// The cast runs before the null check. A view with this id but of another class therefore
		// raises ClassCastException, not the missing-view exception, while a null result passes
		// the cast and is caught by the check below.
		AppBarLayout appBarLayout = (AppBarLayout) s_2.i(R.id.appBarLayout, rootView);
		if (appBarLayout != null)
		{
			id = R.id.back_cover;
			ImageView backCover = (ImageView) s_2.i(R.id.back_cover, rootView);
			if (backCover != null)
			{
				id = R.id.back_cover1;
				ImageView backCover1 = (ImageView) s_2.i(R.id.back_cover1, rootView);
				if (backCover1 != null)
				{
					id = R.id.ctPlay;
					ConstraintLayout ctPlay = (ConstraintLayout) s_2.i(R.id.ctPlay, rootView);
					if (ctPlay != null)
					{
						// ctlCover is a CollapsingToolbarLayout from the Material library, so the
						// cast requires the layout element to be that class or a subclass of it.
						id = R.id.ctlCover;
						CollapsingToolbarLayout ctlCover = (CollapsingToolbarLayout) s_2.i(R.id.ctlCover, rootView);
						if (ctlCover != null)
						{
							// bind requires dpPlayer, of type CricketLivePlayer. A layout without
							// it makes every bind throw with this id before any group or image
							// view is checked.
							id = R.id.dpPlayer;
							CricketLivePlayer dpPlayer = (CricketLivePlayer) s_2.i(R.id.dpPlayer, rootView);
							if (dpPlayer != null)
							{
								// The six Group lookups run consecutively. The first absent one
								// decides the id reported, so if both groupLive and groupPlay are
								// missing, only groupLive is named.
								id = R.id.groupFinish;
								Group groupFinish = (Group) s_2.i(R.id.groupFinish, rootView);
								if (groupFinish != null)
								{
									id = R.id.groupLeftWin;
									Group groupLeftWin = (Group) s_2.i(R.id.groupLeftWin, rootView);
									if (groupLeftWin != null)
									{
										id = R.id.groupLive;
										Group groupLive = (Group) s_2.i(R.id.groupLive, rootView);
										if (groupLive != null)
										{
											id = R.id.groupPlay;
											Group groupPlay = (Group) s_2.i(R.id.groupPlay, rootView);
											if (groupPlay != null)
											{
												id = R.id.groupRightWin;
												Group groupRightWin = (Group) s_2.i(R.id.groupRightWin, rootView);
												if (groupRightWin != null)
												{
													id = R.id.groupUpcomming;
													Group groupUpcomming = (Group) s_2.i(R.id.groupUpcomming, rootView);
													if (groupUpcomming != null)
													{
														// imgCover is required like every other id in the
														// chain. A missing imgCover stops bind here, before
														// any team image below is looked up.
														id = R.id.imgCover;
														ImageView imgCover = (ImageView) s_2.i(R.id.imgCover, rootView);
														if (imgCover != null)
														{
															// The four left-side circular images run from here
															// through the upcoming variant, and the four
															// right-side ones follow the two Lottie views and
															// imgPlay.
															id = R.id.imgLeft;
															CricketCircularImageView imgLeft = (CricketCircularImageView) s_2.i(R.id.imgLeft, rootView);
															if (imgLeft != null)
															{
																id = R.id.imgLeftFinish;
																CricketCircularImageView imgLeftFinish = (CricketCircularImageView) s_2.i(R.id.imgLeftFinish, rootView);
																if (imgLeftFinish != null)
																{
																	id = R.id.imgLeftLive;
																	CricketCircularImageView imgLeftLive = (CricketCircularImageView) s_2.i(R.id.imgLeftLive, rootView);
																	if (imgLeftLive != null)
																	{
																		id = R.id.imgLeftUpcomming;
																		CricketCircularImageView imgLeftUpcomming = (CricketCircularImageView) s_2.i(R.id.imgLeftUpcomming, rootView);
																		if (imgLeftUpcomming != null)
																		{
																			// Cast to LottieAnimationView to match the field
																			// type. A plain ImageView under this id would fail
																			// the cast rather than the null check.
																			id = R.id.imgLive;
																			LottieAnimationView imgLive = (LottieAnimationView) s_2.i(R.id.imgLive, rootView);
																			if (imgLive != null)
																			{
																				id = R.id.imgLive1;
																				LottieAnimationView imgLive1 = (LottieAnimationView) s_2.i(R.id.imgLive1, rootView);
																				if (imgLive1 != null)
																				{
																					id = R.id.imgPlay;
																					ImageView imgPlay = (ImageView) s_2.i(R.id.imgPlay, rootView);
																					if (imgPlay != null)
																					{
																						id = R.id.imgRight;
																						CricketCircularImageView imgRight = (CricketCircularImageView) s_2.i(R.id.imgRight, rootView);
																						if (imgRight != null)
																						{
																							id = R.id.imgRightFinish;
																							CricketCircularImageView imgRightFinish = (CricketCircularImageView) s_2.i(R.id.imgRightFinish, rootView);
																							if (imgRightFinish != null)
																							{
																								id = R.id.imgRightLive;
																								CricketCircularImageView imgRightLive = (CricketCircularImageView) s_2.i(R.id.imgRightLive, rootView);
																								if (imgRightLive != null)
																								{id = R.id.imgRightUpcomming;
																								CricketCircularImageView imgRightUpcomming = (CricketCircularImageView) s_2.i(R.id.imgRightUpcomming, rootView);
																								if (imgRightUpcomming != null)
																								{
																									// The three share images are looked up in the order
																									// imgShare, imgShare1, imgShare2 and map one-to-one
																									// onto fields of the same names.
																									id = R.id.imgShare;
																									ImageView imgShare = (ImageView) s_2.i(R.id.imgShare, rootView);
																									if (imgShare != null)
																									{
																										id = R.id.imgShare1;
																										ImageView imgShare1 = (ImageView) s_2.i(R.id.imgShare1, rootView);
																										if (imgShare1 != null)
																										{
																											id = R.id.imgShare2;
																											ImageView imgShare2 = (ImageView) s_2.i(R.id.imgShare2, rootView);
																											if (imgShare2 != null)
																											{
																												// img_win1 and img_win2 must both exist for bind to
																												// succeed. If either is absent, bind throws naming
																												// it.
																												id = R.id.img_win1;
																												ImageView img_win1 = (ImageView) s_2.i(R.id.img_win1, rootView);
																												if (img_win1 != null)
																												{
																													id = R.id.img_win2;
																													ImageView img_win2 = (ImageView) s_2.i(R.id.img_win2, rootView);
																													if (img_win2 != null)
																													{
																														id = R.id.leftRedLive;
																														// No cast is needed here because the lookup's result
																														// is assigned straight to a View. Only presence is
																														// checked, whatever the view's class.
																														View leftRedLive = s_2.i(R.id.leftRedLive, rootView);
																														if (leftRedLive != null)
																														{
																															id = R.id.lineFinish;
																															View lineFinish = s_2.i(R.id.lineFinish, rootView);
																															if (lineFinish != null)
																															{
																																id = R.id.lineLive;
																																View lineLive = s_2.i(R.id.lineLive, rootView);
																																if (lineLive != null)
																																{
																																	// The local ll_back is passed to the constructor as
																																	// llBack, so renaming the id means editing both the
																																	// lookup and this local.
																																	id = R.id.ll_back;
																																	LinearLayout ll_back = (LinearLayout) s_2.i(R.id.ll_back, rootView);
																																	if (ll_back != null)
																																	{
																																		// llComment must be present. If it is absent, bind
																																		// stops here, naming llComment, before llEditBar is
																																		// reached.
																																		id = R.id.llComment;
																																		LinearLayout llComment = (LinearLayout) s_2.i(R.id.llComment, rootView);
																																		if (llComment != null)
																																		{
																																			id = R.id.llEditBar;
																																			LinearLayout llEditBar = (LinearLayout) s_2.i(R.id.llEditBar, rootView);
																																			if (llEditBar != null)
																																			{
																																				// llLive and ll_type are both required
																																				// LinearLayouts. A view of another class under
																																				// either id fails the cast.
																																				id = R.id.llLive;
																																				LinearLayout llLive = (LinearLayout) s_2.i(R.id.llLive, rootView);
																																				if (llLive != null)
																																				{
																																					id = R.id.ll_type;
																																					LinearLayout ll_type = (LinearLayout) s_2.i(R.id.ll_type, rootView);
																																					if (ll_type != null)
																																					{
																																						// The result is passed to the constructor as
																																						// magicIndicator.
																																						id = R.id.miDetailTitleTabs;
																																						MagicIndicator miDetailTitleTabs = (MagicIndicator) s_2.i(R.id.miDetailTitleTabs, rootView);
																																						if (miDetailTitleTabs != null)
																																						{
																																							id = R.id.nsvScrollView;
																																							NestedScrollView nsvScrollView = (NestedScrollView) s_2.i(R.id.nsvScrollView, rootView);
																																							if (nsvScrollView != null)
																																							{
																																								// playerContainer1 must be a RoundRelativeLayout or
																																								// a subclass, otherwise the cast throws before the
																																								// null check.
																																								id = R.id.playerContainer1;
																																								RoundRelativeLayout playerContainer1 = (RoundRelativeLayout) s_2.i(R.id.playerContainer1, rootView);
																																								if (playerContainer1 != null)
																																								{
																																									id = R.id.rightRedLive;
																																									View rightRedLive = s_2.i(R.id.rightRedLive, rootView);
																																									if (rightRedLive != null)
																																									{
																																										// rlvLine keeps its id as its field name. The cast
																																										// requires a RecyclerView.
																																										id = R.id.rlvLine;
																																										RecyclerView rlvLine = (RecyclerView) s_2.i(R.id.rlvLine, rootView);
																																										if (rlvLine != null)
																																										{
																																											// The five sdvDetailCover lookups run in sequence:
																																											// plain, 1, Finish, Live, Upcomming. The first
																																											// missing one is the one named in the exception.
																																											id = R.id.sdvDetailCover;
																																											ImageView sdvDetailCover = (ImageView) s_2.i(R.id.sdvDetailCover, rootView);
																																											if (sdvDetailCover != null)
																																											{
																																												id = R.id.sdvDetailCover1;
																																												ImageView sdvDetailCover1 = (ImageView) s_2.i(R.id.sdvDetailCover1, rootView);
																																												if (sdvDetailCover1 != null)
																																												{
																																													id = R.id.sdvDetailCoverFinish;
																																													ImageView sdvDetailCoverFinish = (ImageView) s_2.i(R.id.sdvDetailCoverFinish, rootView);
																																													if (sdvDetailCoverFinish != null)
																																													{
																																														id = R.id.sdvDetailCoverLive;
																																														ImageView sdvDetailCoverLive = (ImageView) s_2.i(R.id.sdvDetailCoverLive, rootView);
																																														if (sdvDetailCoverLive != null)
																																														{
																																															id = R.id.sdvDetailCoverUpcomming;
																																															ImageView sdvDetailCoverUpcomming = (ImageView) s_2.i(R.id.sdvDetailCoverUpcomming, rootView);
																																															if (sdvDetailCoverUpcomming != null)
																																															{
																																																// The local team1_win_bg becomes the field
																																																// team1WinBg.
																																																id = R.id.team1_win_bg;
																																																View team1_win_bg = s_2.i(R.id.team1_win_bg, rootView);
																																																if (team1_win_bg != null)
																																																{
																																																	id = R.id.team2_win_bg;
																																																	View team2_win_bg = s_2.i(R.id.team2_win_bg, rootView);
																																																	if (team2_win_bg != null)
																																																	{
																																																		// The cast targets the AppCompat Toolbar imported
																																																		// above. A platform android.widget.Toolbar in the
																																																		// layout would fail this cast because the two
																																																		// classes are unrelated.
																																																		id = R.id.toolbar;
																																																		Toolbar toolbar = (Toolbar) s_2.i(R.id.toolbar, rootView);
																																																		if (toolbar != null)
																																																		{
																																																			// tvDate and tvDate1 share a type, so only the order
																																																			// of constructor arguments keeps them apart.
																																																			id = R.id.tvDate;
																																																			TextView tvDate = (TextView) s_2.i(R.id.tvDate, rootView);
																																																			if (tvDate != null)
																																																			{
																																																				id = R.id.tvDate1;
																																																				TextView tvDate1 = (TextView) s_2.i(R.id.tvDate1, rootView);
																																																				if (tvDate1 != null)
																																																				{
																																																					id = R.id.tvDesFinish;
																																																					TextView tvDesFinish = (TextView) s_2.i(R.id.tvDesFinish, rootView);
																																																					if (tvDesFinish != null)
																																																					{id = R.id.tvDesLive;
																																																					TextView tvDesLive = (TextView) s_2.i(R.id.tvDesLive, rootView);
																																																					if (tvDesLive != null)
																																																					{
																																																						// tvFinish must be present for bind to succeed. If
																																																						// it is absent, the exception names tvFinish.
																																																						id = R.id.tvFinish;
																																																						TextView tvFinish = (TextView) s_2.i(R.id.tvFinish, rootView);
																																																						if (tvFinish != null)
																																																						{
																																																							// The left-side text views are checked in the order
																																																							// bout, finish, live, name, score and upcoming. Each
																																																							// finish and live pair sits next to each other in
																																																							// both the lookups and the constructor arguments.
																																																							id = R.id.tvLeftBoutFinish;
																																																							TextView tvLeftBoutFinish = (TextView) s_2.i(R.id.tvLeftBoutFinish, rootView);
																																																							if (tvLeftBoutFinish != null)
																																																							{
																																																								id = R.id.tvLeftBoutLive;
																																																								TextView tvLeftBoutLive = (TextView) s_2.i(R.id.tvLeftBoutLive, rootView);
																																																								if (tvLeftBoutLive != null)
																																																								{
																																																									id = R.id.tvLeftFinish;
																																																									TextView tvLeftFinish = (TextView) s_2.i(R.id.tvLeftFinish, rootView);
																																																									if (tvLeftFinish != null)
																																																									{
																																																										id = R.id.tvLeftLive;
																																																										TextView tvLeftLive = (TextView) s_2.i(R.id.tvLeftLive, rootView);
																																																										if (tvLeftLive != null)
																																																										{
																																																											id = R.id.tvLeftName;
																																																											TextView tvLeftName = (TextView) s_2.i(R.id.tvLeftName, rootView);
																																																											if (tvLeftName != null)
																																																											{
																																																												id = R.id.tvLeftScoreFinish;
																																																												TextView tvLeftScoreFinish = (TextView) s_2.i(R.id.tvLeftScoreFinish, rootView);
																																																												if (tvLeftScoreFinish != null)
																																																												{
																																																													id = R.id.tvLeftScoreLive;
																																																													TextView tvLeftScoreLive = (TextView) s_2.i(R.id.tvLeftScoreLive, rootView);
																																																													if (tvLeftScoreLive != null)
																																																													{
																																																														id = R.id.tvLeftUpcomming;
																																																														TextView tvLeftUpcomming = (TextView) s_2.i(R.id.tvLeftUpcomming, rootView);
																																																														if (tvLeftUpcomming != null)
																																																														{
																																																															// The lookup must yield a MarqueeTextView. A plain
																																																															// TextView under this id would pass the null check
																																																															// only after failing the cast, so it surfaces as
																																																															// ClassCastException.
																																																															id = R.id.tvLive;
																																																															MarqueeTextView tvLive = (MarqueeTextView) s_2.i(R.id.tvLive, rootView);
																																																															if (tvLive != null)
																																																															{
																																																																// The right-side text views mirror the left-side
																																																																// order exactly, which keeps the constructor
																																																																// argument list symmetrical.
																																																																id = R.id.tvRightBoutFinish;
																																																																TextView tvRightBoutFinish = (TextView) s_2.i(R.id.tvRightBoutFinish, rootView);
																																																																if (tvRightBoutFinish != null)
																																																																{
																																																																	id = R.id.tvRightBoutLive;
																																																																	TextView tvRightBoutLive = (TextView) s_2.i(R.id.tvRightBoutLive, rootView);
																																																																	if (tvRightBoutLive != null)
																																																																	{
																																																																		id = R.id.tvRightFinish;
																																																																		TextView tvRightFinish = (TextView) s_2.i(R.id.tvRightFinish, rootView);
																																																																		if (tvRightFinish != null)
																																																																		{
																																																																			id = R.id.tvRightLive;
																																																																			TextView tvRightLive = (TextView) s_2.i(R.id.tvRightLive, rootView);
																																																																			if (tvRightLive != null)
																																																																			{
																																																																				id = R.id.tvRightName;
																																																																				TextView tvRightName = (TextView) s_2.i(R.id.tvRightName, rootView);
																																																																				if (tvRightName != null)
																																																																				{
																																																																					id = R.id.tvRightScoreFinish;
																																																																					TextView tvRightScoreFinish = (TextView) s_2.i(R.id.tvRightScoreFinish, rootView);
																																																																					if (tvRightScoreFinish != null)
																																																																					{
																																																																						id = R.id.tvRightScoreLive;
																																																																						TextView tvRightScoreLive = (TextView) s_2.i(R.id.tvRightScoreLive, rootView);
																																																																						if (tvRightScoreLive != null)
																																																																						{
																																																																							id = R.id.tvRightUpcomming;
																																																																							TextView tvRightUpcomming = (TextView) s_2.i(R.id.tvRightUpcomming, rootView);
																																																																							if (tvRightUpcomming != null)
																																																																							{
																																																																								// The three titles are looked up as tvTitle,
																																																																								// tvTitle1, tvTitleUpcomming and passed in that same
																																																																								// order.
																																																																								id = R.id.tvTitle;
																																																																								TextView tvTitle = (TextView) s_2.i(R.id.tvTitle, rootView);
																																																																								if (tvTitle != null)
																																																																								{
																																																																									id = R.id.tvTitle1;
																																																																									TextView tvTitle1 = (TextView) s_2.i(R.id.tvTitle1, rootView);
																																																																									if (tvTitle1 != null)
																																																																									{
																																																																										id = R.id.tvTitleUpcomming;
																																																																										TextView tvTitleUpcomming = (TextView) s_2.i(R.id.tvTitleUpcomming, rootView);
																																																																										if (tvTitleUpcomming != null)
																																																																										{
																																																																											// The locals tv_type_name and tv_type_name1 become
																																																																											// the fields tvTypeName and tvTypeName1.
																																																																											id = R.id.tv_type_name;
																																																																											TextView tv_type_name = (TextView) s_2.i(R.id.tv_type_name, rootView);
																																																																											if (tv_type_name != null)
																																																																											{
																																																																												id = R.id.tv_type_name1;
																																																																												TextView tv_type_name1 = (TextView) s_2.i(R.id.tv_type_name1, rootView);
																																																																												if (tv_type_name1 != null)
																																																																												{
																																																																													// tvUpcomming must be present for bind to succeed.
																																																																													// If it is absent, the exception names tvUpcomming.
																																																																													id = R.id.tvUpcomming;
																																																																													TextView tvUpcomming = (TextView) s_2.i(R.id.tvUpcomming, rootView);
																																																																													if (tvUpcomming != null)
																																																																													{
																																																																														id = R.id.view;
																																																																														View view = s_2.i(R.id.view, rootView);
																																																																														if (view != null)
																																																																														{
																																																																															// This is the deepest check. Only a layout holding
																																																																															// every id above reaches it, and its result becomes
																																																																															// the field viewPager.
																																																																															id = R.id.vp;
																																																																															ViewPager2 vp = (ViewPager2) s_2.i(R.id.vp, rootView);
																																																																															if (vp != null)
																																																																															{
																																																																																// Reached only when every lookup above produced
																																																																																// non-null. rootView is cast to CoordinatorLayout
																																																																																// here, so a root of another type passes every
																																																																																// lookup and then fails with ClassCastException at
																																																																																// this point, not with the missing-view message.
																																																																																// Several locals are renamed to fields: ll_back,
																																																																																// miDetailTitleTabs, team1_win_bg, team2_win_bg,
																																																																																// tv_type_name, tv_type_name1 and vp.
																																																																																return new CricketDetailBinding((CoordinatorLayout) rootView, appBarLayout, backCover, backCover1, ctPlay, ctlCover, groupFinish, groupLeftWin, groupLive, groupPlay, groupRightWin, groupUpcomming, imgLeft, imgLeftFinish, imgLeftLive, imgLeftUpcomming, imgLive, imgLive1, imgPlay, imgRight, imgRightFinish, imgRightLive, imgRightUpcomming, imgShare, imgShare1, imgShare2, leftRedLive, lineFinish, lineLive, ll_back, llEditBar, miDetailTitleTabs, nsvScrollView, rightRedLive, rlvLine, team1_win_bg, team2_win_bg, toolbar, tvDate, tvDate1, tvDesFinish, tvDesLive, tvLeftBoutFinish, tvLeftBoutLive, tvLeftFinish, tvLeftLive, tvLeftName, tvLeftScoreFinish, tvLeftScoreLive, tvLeftUpcomming, tvLive, tvRightBoutFinish, tvRightBoutLive, tvRightFinish, tvRightLive, tvRightName, tvRightScoreFinish, tvRightScoreLive, tvRightUpcomming, tvTitle, tvTitle1, tvTitleUpcomming, tv_type_name, tv_type_name1, view, vp);
																																																																															}
																																																																														}
																																																																													}
																																																																												}
																																																																											}
																																																																										}
																																																																									}
																																																																								}
																																																																							}
																																																																						}
																																																																					}
																																																																				}
																																																																			}
																																																																		}
																																																																	}
																																																																}
																																																															}
																																																														}
																																																													}
																																																												}
																																																											}
																																																										}
																																																									}
																																																								}
																																																							}
																																																						}
																																																					}
																																																					}
																																																				}
																																																			}
																																																		}
																																																	}
																																																}
																																															}
																																														}
																																													}
																																												}
																																											}
																																										}
																																									}
																																								}
																																							}
																																						}
																																					}
																																				}
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only after a null lookup, because a full match returns above. getResourceName
		// turns the numeric id into the package:type/entry form, so the message shows an entry
		// such as id/tvDate rather than a bare integer.
		String resourceName = rootView.getResources().getResourceName(id);
		// Throwing rather than returning null means callers never hold a binding with missing
		// fields. For example, if tvTitle1 is absent, the message ends with id/tvTitle1 and no
		// later id is checked.
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * Shorthand for inflating with no parent. The root gets no layout params from a container and
	 * is not attached, so the caller attaches getRoot itself, for example through setContentView.
	 */
	public static CricketDetailBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	/**
	 * parent may be null only when attachToParent is false. With true, parent.addView is called,
	 * and a null parent throws NullPointerException after the layout has already been inflated.
	 */
	public static CricketDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// attachToRoot is always false here, even when attachToParent is true. The parent is still
		// passed so LayoutInflater can build layout params for the root from it. Because
		// attachToRoot is false, inflate returns the inflated root itself rather than the parent.
		View view = inflater.inflate(R.layout.activity_cricket_detail, parent, false);
		if (attachToParent)
		{
			// Attaching here, after inflation, keeps view pointing at the inflated
			// CoordinatorLayout, which is what bind needs to cast and store as the root.
			parent.addView(view);
		}
		// The lookups run on the freshly inflated tree. If the layout lacks any required id this
		// call throws, and when attachToParent was true the view has already been added to parent
		// by then.
		return bind(view);
	}
}
