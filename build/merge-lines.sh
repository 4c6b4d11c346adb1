#!/usr/bin/env bash
# git merge driver for line lists (build/sources-left-out.txt): a line stays where both sides kept
# it, and a line that one side added comes in. Usage (set up by build/setup-merge.sh): %O %A %B
base=$1 ours=$2 theirs=$3
python3 - "$base" "$ours" "$theirs" <<'PY'
import sys
base, ours, theirs = (open(p).read().splitlines() for p in sys.argv[1:4])
b, o, t = set(base), set(ours), set(theirs)
keep = [l for l in ours if (l in t) or (l not in b)]
keep += [l for l in theirs if l not in b and l not in o]
head = [l for l in keep if l.startswith('#')]
rest = sorted(set(l for l in keep if not l.startswith('#')))
open(sys.argv[2], 'w').write('\n'.join(head + rest) + '\n')
PY
