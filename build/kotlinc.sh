#!/bin/bash
# Build step (compile, before javac): compiles the Kotlin files that pom.xml lists (the uncommented
# <sourceDir> lines of kotlin-maven-plugin) with kotlinc in its own JVM, resolving against all Java
# sources. Run in-process by kotlin-maven-plugin, kotlinc fails to see nested classes of the AAR
# classes (RecyclerView.Adapter and the like) through Java sources; forked, it sees them.
# $1: the compile class path.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mapfile -t KT < <(grep -oE '^\s*<sourceDir>[^<]*\.kt</sourceDir>' pom.xml \
  | sed -E 's|^\s*<sourceDir>(.*)</sourceDir>|\1|; s|\$\{project\.basedir\}/||')
exec java -Xss4m -cp "$T/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -jvm-target 17 -module-name supply \
  -Xjvm-default=all-compatibility -Xnullability-annotations=@android.annotation:warn \
  -cp "$1" -d $T/classes \
  $T/java-src stubs $T/generated-sources/r "${KT[@]}"
