package app.member

/** The download tip's name for the member checks of [membership.MemberRequests]. */
typealias MemberStatus = membership.MemberRequests
