package com.eltarix.moudle_search.ai
