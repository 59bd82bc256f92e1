/*
 * Lets a DrawWidgetFactory page holder serve as a PageControl through Kotlin delegation.
 */
package com.hh.pangle.center

import unnamed.DrawWidgetFactory
import unnamed.PageController

class DrawPageHolder(holder: DrawWidgetFactory.DrawPageHolder) : PageController.PageControl by holder
