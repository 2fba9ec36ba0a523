// Stand-in for the AppLovin SDK's mediation types (ad service).
package com.applovin.impl.mediation

class d_2 { class b_2 }
