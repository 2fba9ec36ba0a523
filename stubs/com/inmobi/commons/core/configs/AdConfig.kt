// Stand-in for the InMobi SDK's ad configuration (ad service).
package com.inmobi.commons.core.configs

class AdConfig
