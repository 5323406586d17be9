/*
 * Carries one CricketScoreTeam for a scorecard team view in a public mutable field that callers
 * set and read.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.scorecard;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.bean.CricketScoreTeam;

public final class ScorecardTeamViewModel extends BaseViewModel {
    public CricketScoreTeam team;
    
    public ScorecardTeamViewModel() {
        super();
    }
}
