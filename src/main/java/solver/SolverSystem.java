package solver;

/** The equation system a layout is solved in. */
public class SolverSystem {
}
