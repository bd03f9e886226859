// Keeps the Kotlin source list of pom.xml non-empty while no Kotlin file is in the build.
package com.talvatia.pay.build
