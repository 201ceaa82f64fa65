#!/usr/bin/env bash
# Starts the app under Robolectric (see README "Start"): bash start.sh [--login email:password] [--screen class] [--watch] [--extra key=value] [--allow] [--back]
set -euo pipefail
cd "$(dirname "$0")"
props=()
while [ $# -gt 0 ]; do
    case "$1" in
        --login) props+=("-Dstart.login=$2"); shift 2 ;;
        --screen) props+=("-Dstart.screen=$2"); shift 2 ;;
        --watch) props+=("-Dstart.watch=true"); shift ;;
        --extra) props+=("-Dstart.extra=$2"); shift 2 ;;
        --allow) props+=("-Dstart.allow=true"); shift ;;
        --back) props+=("-Dstart.back=true"); shift ;;
        *) echo "usage: bash start.sh [--login email:password] [--screen activity-class] [--watch] [--extra key=value] [--allow] [--back]" >&2; exit 2 ;;
    esac
done
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false ${props[@]+"${props[@]}"} \
    -DtrimStackTrace=true -Dsurefire.useFile=false -DredirectTestOutputToFile=false > target-start.log 2>&1 || { tail -40 target-start.log; exit 1; }
sed -n '/^Screen: /,$p' target-start.log | grep -v '^\[\|^$'
rm -f target-start.log
