// Stand-in for the private ibaboss date library's Week (not served).
package com.ibalife.ibaboss.utils.date;

public enum Week { SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY }
